package app.ui3

class ComponentClassProvider : HiltFragment() {
    /**
     * Always hands back PageProvider as the page type for this fragment.
     */
    override fun getPageClass(): Class<*> {
        return PageProvider::class.java
    }
}
