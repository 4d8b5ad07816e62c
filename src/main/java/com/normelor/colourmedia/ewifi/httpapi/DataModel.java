package com.normelor.colourmedia.ewifi.httpapi;

// 数据模型接口
public interface DataModel {

}
