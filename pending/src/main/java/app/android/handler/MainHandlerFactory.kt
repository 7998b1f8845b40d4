/*
 * Builds asynchronous Handler objects by calling Handler.createAsync through reflection. The
 * companion's init tries this once for the main looper when the companion is first loaded.
 */
package app.android.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlerFactory {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // a failure while building the main-thread context gives null
            val mainContextOrNull = try {
                HandlerContext(createAsyncHandler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * The static method is invoked with a null receiver. A missing method surfaces as
         * NoSuchMethodException from getDeclaredMethod, and a result of the wrong type surfaces as
         * ClassCastException at the cast.
         */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // Handler.createAsync is looked up by reflection
            val handler = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
            return handler as Handler
        }
    }
}
