package co.vallerel.bean;

import java.io.Serializable;

/**
 * 实体基类
 */
public class LyBaseBean<T> implements Serializable {
}
