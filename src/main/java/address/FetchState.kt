package address

/** Where AddressRepository stands with one address key: not asked yet, a lookup in flight, or resolved. */
enum class FetchState {
    UNKNOWN,
    REQUESTING,
    CACHED,
}
