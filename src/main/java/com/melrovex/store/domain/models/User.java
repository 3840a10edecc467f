package com.melrovex.store.domain.models;

/**
 * A store user, the body of the old rest/api register and update_user calls.
 */
public class User {
}
