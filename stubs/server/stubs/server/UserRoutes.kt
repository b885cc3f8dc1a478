// Backend stand-in: the endpoints of users, skills and orders (C).
package stubs.server

internal fun BackendServer.userRoutes() {
}
