/*
 * Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message), which no registry
 * serves; written from the project's PushIntentService, which only receives it in
 * onReceiveCommandResult and reads nothing from it. The stand-in sends no command results.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
