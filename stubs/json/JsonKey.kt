package json

/** Stand-in for the GTS cell library's JSON key annotation: the name a field has in JSON. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonKey(val value: String)
