// Backend stand-in: the endpoints of main screen and its tabs (JOBS.md B).
package stubs.server

internal fun BackendServer.mainRoutes() {
}
