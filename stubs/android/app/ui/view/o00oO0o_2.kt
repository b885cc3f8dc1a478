// Stand-in for angcyo DslTabLayout's DslTabLayoutConfig (not served on Maven Central) under the
// obfuscated name the app imports.
package app.ui.view

typealias o00oO0o_2 = com.angcyo.tablayout.DslTabLayoutConfig
