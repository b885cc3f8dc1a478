/*
 * Declares an empty abstract base type that chat message models such as WorldMessageModel extend.
 */
package app.chat.message

abstract class BaseMessage
