// Backend stand-in: the endpoints of settings, account and help (A10, A11, F1-F3).
package stubs.server

internal fun BackendServer.accountRoutes() {
}
