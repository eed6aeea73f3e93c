/*
 * Serializable record for one item, with a base info block, an extend block, a remind block and a
 * new flag. Identity is keyed on the item id inside baseinfo: hashCode and equals read only that
 * value. So two records with the same item id count as one in hash sets and maps, while juId,
 * extend, remind and isNew are ignored.
 */
package com.velvivan.hzm.data;

import java.io.Serializable;

public class JuHuaSuanData implements Serializable {

    private BaseInfoData baseinfo;
    private ExtendData extend;
    private boolean isNew;
    private RemindData remind;

    /**
     * Hash is the Long hash of itemId plus 31, and a null baseinfo hashes to 31. Example: itemId 5
     * gives 5 + 31 = 36.
     */
    @Override
    public int hashCode() {
        return (getBaseinfo() == null ? 0 : Long.valueOf(getBaseinfo().getItemId()).hashCode()) + 31;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain JuHuaSuanData.
        if (getClass() != obj.getClass()) return false;
        JuHuaSuanData data = (JuHuaSuanData) obj;
        // Two records whose baseinfo is null both hash to 31 but are still unequal; only the same
        // reference matches, through the identity check above.
        if (getBaseinfo() == null || data.getBaseinfo() == null) return false;
        if (getBaseinfo().getItemId() != data.getBaseinfo().getItemId())
            return false;
        return true;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public RemindData getRemind() {
        return remind;
    }

    public void setRemind(RemindData remind) {
        this.remind = remind;
    }

    public BaseInfoData getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseInfoData baseinfo) {
        this.baseinfo = baseinfo;
    }

    public ExtendData getExtend() {
        return extend;
    }

    public void setExtend(ExtendData extend) {
        this.extend = extend;
    }

    /**
     * A non-static inner class, like BaseInfoData and ExtendData below. Creating one needs an
     * enclosing JuHuaSuanData instance, and each keeps a hidden reference to it that is serialized
     * along with it.
     */
    public class RemindData implements Serializable {
        private int remindNum;

        public int getRemindNum() {
            return remindNum;
        }

        public void setRemindNum(int remindNum) {
            this.remindNum = remindNum;
        }
    }

    public class BaseInfoData implements Serializable {
        private long juId;
        /**
         * The only value hashCode and equals read; changing it while the record is in a HashSet or
         * HashMap leaves the entry filed under its old hash.
         */
        private long itemId;

        public long getJuId() {
            return juId;
        }

        public void setJuId(long juId) {
            this.juId = juId;
        }

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }
    }

    public class ExtendData implements Serializable {
        private String flsHb;

        public String getFlsHb() {
            return flsHb;
        }

        public void setFlsHb(String flsHb) {
            this.flsHb = flsHb;
        }
    }
}
