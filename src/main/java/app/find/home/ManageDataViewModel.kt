package app.find.home

/**
 * Base of the error states the home flows report (SAError: a sign-in error message, FmmError: an
 * FMM error code). Not the app.devices.manage view model of the same name.
 */
abstract class ManageDataViewModel
