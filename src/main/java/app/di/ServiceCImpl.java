/*
 * Builds the service-scoped piece of the Hilt graph from the singleton component alone. Injecting
 * the accessibility service builds a ToastSaver from the app context, the event DAO and the IO
 * dispatcher, and sets it on the service.
 */
package app.di;

import android.app.Service;

import app.data.events.EventDao;
import app.toast.saver.ToastSaver;

import com.samsung.android.app.goodcatch.activities.ValneTroService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.CoroutineDispatcher;

/** Hilt's service component: gives the accessibility service its toast saver. */
public final class ServiceCImpl implements ServiceComponent, ValneTroServiceInjector, GeneratedComponent {
    public final AppComponent singletonComponent;

    ServiceCImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * Each call builds a new ToastSaver, while the DAO and dispatcher come from the singleton
     * component's providers.
     */
    public ToastSaver toastSaver() {
        return new ToastSaver(singletonComponent.module.context, (EventDao) singletonComponent.eventDao.get(),
                (CoroutineDispatcher) singletonComponent.ioDispatcher.get(), false);
    }

    @Override
    public void injectValneTroService(ValneTroService service) {
        // Assigns the saver straight to the service's field, so each injection gives the service
        // its own instance.
        service.toastSaverModel = toastSaver();
    }

    static final class Builder implements ServiceComponentBuilder {
        private final AppComponent singletonComponent;

        Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // The service argument is not stored; build() uses only the singleton component.
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceCImpl(singletonComponent);
        }
    }
}
