// Stand-in for Baichuan's AlibcTradeResult: a paid trade. The stand-in never makes one.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
