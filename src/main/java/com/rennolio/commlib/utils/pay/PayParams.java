package com.rennolio.commlib.utils.pay;

import com.rennolio.commlib.base.BaseEntity;

/**
 * JSON body PayUtils.pay posts to the charge endpoint; no caller fills it yet.
 */
public class PayParams extends BaseEntity {
}
