package app.di3;

import settings.SettingsEditFragmentInjector;
import settings.SettingsInfoFragmentInjector;
import settings.SettingsOptionFragmentInjector;
import settings.SettingsSheetFragmentInjector;

import share.ShareFragmentInjector;

import places.PlaceEditFragmentInjector;
import places.PlaceListFragmentInjector;
import places.PlaceDetailFragmentInjector;

import trackers.TrackerEditFragmentInjector;

import profile.ProfileOptionFragmentInjector;

import main.MainDetailFragmentInjector;

import devices.DeviceDetailFragmentInjector;

import items.ItemSheetFragmentInjector;

import people.PeopleEditFragmentInjector;
import people.PeopleInfoFragmentInjector;

import providers.ComponentProvider;
import providers.SingleCheck;

/**
 * Fragment-level component that holds three lazily created providers tied to this instance.
 */
public final class ScopedComponent implements onboarding.OnboardingFragmentInjector, home.HomeFragmentInjector, home.HomeDetailFragmentInjector, notices.NoticeFragmentInjector, search.SearchFragmentInjector, search.SearchResultFragmentInjector, main.MainListFragmentInjector, MainDetailFragmentInjector, devices.DeviceListFragmentInjector, DeviceDetailFragmentInjector, items.ItemListFragmentInjector, items.ItemDetailFragmentInjector,
        items.ItemEditFragmentInjector, items.ItemInfoFragmentInjector, items.ItemOptionFragmentInjector, ItemSheetFragmentInjector, people.PeopleListFragmentInjector, people.PeopleDetailFragmentInjector, PeopleEditFragmentInjector, PeopleInfoFragmentInjector, family.FamilyListFragmentInjector, family.FamilyDetailFragmentInjector, family.FamilyEditFragmentInjector,
        settings.SettingsListFragmentInjector, settings.SettingsDetailFragmentInjector, SettingsEditFragmentInjector, SettingsInfoFragmentInjector, SettingsOptionFragmentInjector, SettingsSheetFragmentInjector, permissions.PermissionFragmentInjector, ShareFragmentInjector, history.HistoryFragmentInjector, PlaceListFragmentInjector, PlaceDetailFragmentInjector, PlaceEditFragmentInjector,
        tags.TagListFragmentInjector, tags.TagDetailFragmentInjector, tags.TagEditFragmentInjector, sounds.SoundListFragmentInjector, sounds.SoundDetailFragmentInjector, sounds.SoundEditFragmentInjector, battery.BatteryFragmentInjector, widgets.WidgetListFragmentInjector, widgets.WidgetDetailFragmentInjector, offline.OfflineFragmentInjector, lostmode.LostModeFragmentInjector,
        trackers.TrackerListFragmentInjector, trackers.TrackerDetailFragmentInjector, TrackerEditFragmentInjector, trackers.TrackerInfoFragmentInjector, help.HelpListFragmentInjector, help.HelpDetailFragmentInjector, privacy.PrivacyFragmentInjector, feedback.FeedbackListFragmentInjector, feedback.FeedbackDetailFragmentInjector,
        profile.ProfileListFragmentInjector, profile.ProfileDetailFragmentInjector, profile.ProfileEditFragmentInjector, profile.ProfileInfoFragmentInjector, ProfileOptionFragmentInjector, invite.InviteFragmentInjector, guide.GuideListFragmentInjector, guide.GuideDetailFragmentInjector, guide.GuideEditFragmentInjector,
        pairing.PairingListFragmentInjector, pairing.PairingDetailFragmentInjector, pairing.PairingEditFragmentInjector, about.AboutFragmentInjector, maps.MapListFragmentInjector, maps.MapDetailFragmentInjector, maps.MapEditFragmentInjector, maps.MapInfoFragmentInjector, alerts.AlertListFragmentInjector, alerts.AlertDetailFragmentInjector,
        alerts.AlertEditFragmentInjector, locations.LocationListFragmentInjector, locations.LocationDetailFragmentInjector, locations.LocationEditFragmentInjector, locations.LocationInfoFragmentInjector, locations.LocationOptionFragmentInjector, reports.ReportFragmentInjector, views.ViewInjector, entrypoints.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent app;
    public final ComponentProvider firstProvider;
    public final ApplicationComponentImpl applicationComponent;
    public final ComponentProvider secondProvider;
    public final ComponentProvider thirdProvider;

    public ScopedComponent(AppComponent appComponent, ServiceComponentImpl serviceComponentImpl, ApplicationComponentImpl applicationComponentImpl) {
        this.app = appComponent;
        this.applicationComponent = applicationComponentImpl;
        // SingleCheck caches the first result but allows concurrent first calls, so creation may
        // run more than once.
        this.firstProvider = SingleCheck.provider(new SwitchingProvider(appComponent, this, 0, 0));
        // Id 1 selects a different binding from the same SwitchingProvider.
        this.secondProvider = SingleCheck.provider(new SwitchingProvider(appComponent, this, 1, 0));
        // Id 2 selects the third binding, and each provider passes this component as its owner.
        this.thirdProvider = SingleCheck.provider(new SwitchingProvider(appComponent, this, 2, 0));
    }
}
