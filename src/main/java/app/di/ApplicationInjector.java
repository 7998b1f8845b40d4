package app.di;

/** What ValneTroApplication casts its component to before it reads the analytics logger. */
public interface ApplicationInjector {
}
