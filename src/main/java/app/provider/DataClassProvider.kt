package app.provider

class DataClassProvider : DataProvider() {
    /**
     * Reports ViewTypeInfo as the data class this provider serves.
     */
    override fun getDataClass(): Class<*> {
        return ViewTypeInfo::class.java
    }
}
