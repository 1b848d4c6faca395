package com.rennolio.commlib.entity;

/**
 * Payload of an order-reject notice (MessageCallBack.OrderRejectCallBack).
 */
public class OrderRejectMessage {
}
