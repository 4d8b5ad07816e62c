package com.normelor.colourmedia.ewifi.httpapi;

import java.util.ArrayList;

// 组合模式的数据模型(如数组包含多个模型)
public class ResultList extends ArrayList implements DataModel {

}
