package co.vallerel.bean;

/**
 * 选择的媒体
 */
public class ChooseBean {
}
