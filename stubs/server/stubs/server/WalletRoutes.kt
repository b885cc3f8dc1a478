// Backend stand-in: the endpoints of wallet, withdrawal, recharge, shop and web (G).
package stubs.server

internal fun BackendServer.walletRoutes() {
}
