package com.lorvato.oftheheart.bean;

/** Row model of MessageAdapter. */
public class MessageBean {
}
