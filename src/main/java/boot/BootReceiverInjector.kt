package boot

/** What the boot receiver casts the app's component to (the app's component implements it). */
interface BootReceiverInjector
