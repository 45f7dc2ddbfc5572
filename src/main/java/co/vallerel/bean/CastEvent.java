package co.vallerel.bean;

/**
 * 投屏事件
 */
public class CastEvent {
}
