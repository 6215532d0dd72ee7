package model

/** Where the SDK's connection manager is with a tag it was asked to connect. */
enum class ConnectionState {
    Connecting,
    Connected,
}
