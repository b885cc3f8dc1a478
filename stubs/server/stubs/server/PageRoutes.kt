// Backend stand-in: the endpoints of profile, social, companion, guild and room-management pages (F4-F16).
package stubs.server

internal fun BackendServer.pageRoutes() {
}
