package app.find.async

/** The MCF proximity client a ProximityPathFinder ranges through; ProximityClientImpl implements it. */
interface ProximityClient
