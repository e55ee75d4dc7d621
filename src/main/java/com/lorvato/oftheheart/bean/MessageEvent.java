package com.lorvato.oftheheart.bean;

/** EventBus event: a new chat message arrived. */
public class MessageEvent {
}
