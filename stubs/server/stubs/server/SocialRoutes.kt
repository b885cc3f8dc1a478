// Backend stand-in: the endpoints of ranks, search, categories, messages and chat (D).
package stubs.server

internal fun BackendServer.socialRoutes() {
}
