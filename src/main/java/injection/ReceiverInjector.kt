package injection

/** What the package-replaced receiver casts the app's component to (the app's component implements it). */
interface ReceiverInjector
