package errors

/** A main-screen row whose key names no feature was clicked. */
class UnknownPreferenceException : RuntimeException()
