// Backend stand-in: the endpoints of the voice room (E).
package stubs.server

internal fun BackendServer.roomRoutes() {
}
