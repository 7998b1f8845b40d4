package app.fragment;

/** The fragment component's side that injects the history screens (HiltBaseFragment casts to it). */
public interface InjectComponent {
}
