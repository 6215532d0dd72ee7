package repository;

/**
 * The items onboarding screen's repository (the DI core hands it to SyvoTorViewModel in a
 * MultiTypeHandler of type 25): the SmartThings catalog whose trackers the screen lists.
 */
public final class OnboardingRepository {
    public final catalog.CatalogRepository catalogRepository;

    public OnboardingRepository(catalog.CatalogRepository catalogRepository) {
        this.catalogRepository = catalogRepository;
    }
}
