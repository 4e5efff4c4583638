package com.app.buffzs.bean;

/**
 * Response of following a user: success flag and message.
 */
public class UserFocusBean extends CommonJson {
}
