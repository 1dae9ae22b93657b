/*
 * Empty base type whose only effect is to make subclasses Java-serializable.
 */
package com.gm.gumi.model.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
