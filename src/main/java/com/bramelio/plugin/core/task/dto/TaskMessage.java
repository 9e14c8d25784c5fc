/*
 * Empty message type passed to BasePayTask.modelCallBack, and it carries no fields.
 */
package com.bramelio.plugin.core.task.dto;

public class TaskMessage {
}
