/*
 * Abstract base whose subclasses keep parsed RequestParams and implement modelCallBack to handle a
 * TaskMessage.
 */
package com.bramelio.plugin.base;

import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.manager.route.dto.RequestParams;

public abstract class BasePayTask {

    protected RequestParams requestParams;

    public abstract void modelCallBack(TaskMessage taskMessage);
}
