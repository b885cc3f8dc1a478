// Backend stand-in: the endpoints of the voice room's gifts, games, menus and side views (E7-E21).
package stubs.server

internal fun BackendServer.roomextRoutes() {
}
