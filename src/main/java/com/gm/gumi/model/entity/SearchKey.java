/*
 * Maps one saved stock search to a greenDAO table row, holding the typed key text with the matched
 * stock's name and code.
 */
package com.gm.gumi.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A searched stock, one row of the SEARCH_KEY table (see gen/SearchKeyDao).
 */
@Entity
public class SearchKey {

    /**
     * A boxed Long so it can be null before insert, which lets greenDAO have the database assign
     * the next id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String key;
    private String stockName;
    private String stockCode;

    public SearchKey(Long id, String key, String stockName, String stockCode) {
        this.id = id;
        this.key = key;
        this.stockName = stockName;
        this.stockCode = stockCode;
    }

    /**
     * Leaves every field null, ready to be filled by setters.
     */
    public SearchKey() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
