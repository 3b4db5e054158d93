/*
 * Gson target for the home page answer, holding every home section in one object. It has banners,
 * news headlines, hot buildings in adList, the monthly price summary, new houses, second-hand
 * houses and knowledge items, plus imgHeadPath, next to the status code. A section missing from
 * the JSON stays null, so readers should check each list before using it.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Home page (home/api/index).
 */
public class MainListModel extends BaseModel {
    /**
     * A single path string for the whole page, not one per item.
     */
    private String imgHeadPath;
    private List<MainBanner> bannerList;
    private List<MainNews> newsList;
    private List<MainHotReal> adList;
    private PriceDataBean priceData;
    private List<MainNewHouse> housingList;
    private List<MainSecHouse> apartmentList;
    private List<MainKnow> knowList;

    public String getImgHeadPath() {
        return imgHeadPath;
    }

    public List<MainBanner> getBannerList() {
        return bannerList;
    }

    public List<MainNews> getNewsList() {
        return newsList;
    }

    public List<MainHotReal> getAdList() {
        return adList;
    }

    public PriceDataBean getPriceData() {
        return priceData;
    }

    public List<MainNewHouse> getHousingList() {
        return housingList;
    }

    public List<MainSecHouse> getApartmentList() {
        return apartmentList;
    }

    public List<MainKnow> getKnowList() {
        return knowList;
    }

    /**
     * Average opening price of the month and its growth rate in percent.
     */
    public static class PriceDataBean {
        private String price;
        private String month;
        /**
         * A double, unlike the string price and month; for example, 1.5 means 1.5 percent
         * according to the class comment.
         */
        private double priceGrowthRate;

        public String getPrice() {
            return price;
        }

        public String getMonth() {
            return month;
        }

        public double getPriceGrowthRate() {
            return priceGrowthRate;
        }
    }
}
