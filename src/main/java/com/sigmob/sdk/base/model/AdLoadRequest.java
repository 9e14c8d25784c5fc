/*
 * Each request gets a random UUID at construction, and that UUID is its ad key.
 */
package com.sigmob.sdk.base.model;

import java.util.UUID;

public class AdLoadRequest {

    public final String uuid = UUID.randomUUID().toString();
}
