// Stand-in for angcyo DslTabLayout's DslTabLayoutConfig (not served on Maven Central) under another
// name the app imports.
package app.ui.view

typealias TabLayoutConfig = com.angcyo.tablayout.DslTabLayoutConfig
