package app.provider2

class ClassProvider : BaseClassProvider() {
    /**
     * Hands TargetActivity to the base provider as the class to target.
     */
    override fun getTargetClass(): Class<out Any> = TargetActivity::class.java
}
