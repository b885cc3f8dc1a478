package bridge

import com.just.agentweb.AgentWebUIControllerImplBase

/** The web pages' UI controller: AgentWeb's default dialogs and messages. */
class WebUiController : AgentWebUIControllerImplBase()
