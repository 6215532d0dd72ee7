package family;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class FamilyGroupNameUseCase {
    public app.sharing3.GroupRepository saGroupRepository;

    public FamilyGroupNameUseCase(app.sharing3.GroupRepository saGroupRepository) {
        this.saGroupRepository = saGroupRepository;
    }
}
