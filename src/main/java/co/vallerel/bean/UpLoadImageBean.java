package co.vallerel.bean;

/**
 * 上传图片授权信息
 */
public class UpLoadImageBean {
}
