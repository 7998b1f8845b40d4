package collect

/** The view-model keys the activity component hands its view-model factory (Hilt's key set). */
typealias KeySet = Set<String>
