package syvotor;


public final class ComponentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SyvoTorFragment owner;

    public ComponentProvider(SyvoTorFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 return the host activity's view-model store, creation extras and factory
        // (activityViewModels' producers); any other kind returns the owner itself.
        switch (kind) {
            case 0: {
                return owner.requireActivity().getViewModelStore();
            }
            case 1: {
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 2: {
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            default: {
                return owner;
            }
        }
    }
}
