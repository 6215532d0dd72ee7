// Stand-in for the maker's Find SDK (not served): the source a remote device's metadata came from.
// Only the value the app's code reads is here; External marks metadata reported by an external
// (partner) cloud, whose searching status sits inside the item configuration.
package scan

enum class MetadataSource {
    External,
}
