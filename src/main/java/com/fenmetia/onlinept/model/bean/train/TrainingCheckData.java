/*
 * Models one training camp's check-in state so that it can travel between Android components as a
 * Parcelable. The data nests four levels deep: the top object holds a list of calendar entries,
 * each entry holds one PunchCalendar and a list of PunchVideoVO, and each of those holds one
 * PunchVideo and a list of PunchVideoDetailVO. Each class writes its fields to a Parcel in
 * writeToParcel, and its protected Parcel constructor reads them back in exactly the same order.
 * Nested objects and lists are serialised by calling their own writeToParcel and rebuilt through
 * their CREATOR, so each class's write order and read order must stay in step.
 */
package com.fenmetia.onlinept.model.bean.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 训练营项目中心数据
 */

public class TrainingCheckData implements Parcelable {

    /**
     * Plain fields that are filled by setters or by the Parcel constructor; nothing here validates
     * them, so any of the String fields may be null.
     */
    private String trainCampDetailId;
    private String trainPlanId;
    /**
     * punchDay and punchTotalDay are independent ints, and nothing in this class keeps one within
     * the other.
     */
    private int punchDay;
    private int punchTotalDay;
    private double totalFatBurn;
    private String planPart;
    /**
     * Both plan dates are longs, sent with writeLong and readLong so that the full 64-bit value
     * survives the round trip.
     */
    private long planStartDate;
    private long planEndDate;
    private String punchHomeImg;
    /**
     * May be null: writeTypedList writes a negative count for a null list, and
     * createTypedArrayList then returns null rather than an empty list.
     */
    private List<PunchCalendarVO> punchCalendarVOS;

    public String getTrainCampDetailId() {
        return trainCampDetailId;
    }

    public void setTrainCampDetailId(String trainCampDetailId) {
        this.trainCampDetailId = trainCampDetailId;
    }

    public String getTrainPlanId() {
        return trainPlanId;
    }

    public void setTrainPlanId(String trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public int getPunchDay() {
        return punchDay;
    }

    public void setPunchDay(int punchDay) {
        this.punchDay = punchDay;
    }

    public int getPunchTotalDay() {
        return punchTotalDay;
    }

    public void setPunchTotalDay(int punchTotalDay) {
        this.punchTotalDay = punchTotalDay;
    }

    public double getTotalFatBurn() {
        return totalFatBurn;
    }

    public void setTotalFatBurn(double totalFatBurn) {
        this.totalFatBurn = totalFatBurn;
    }

    public String getPlanPart() {
        return planPart;
    }

    public void setPlanPart(String planPart) {
        this.planPart = planPart;
    }

    public long getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(long planStartDate) {
        this.planStartDate = planStartDate;
    }

    public long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getPunchHomeImg() {
        return punchHomeImg;
    }

    public void setPunchHomeImg(String punchHomeImg) {
        this.punchHomeImg = punchHomeImg;
    }

    public List<PunchCalendarVO> getPunchCalendarVOS() {
        return punchCalendarVOS;
    }

    public void setPunchCalendarVOS(List<PunchCalendarVO> punchCalendarVOS) {
        this.punchCalendarVOS = punchCalendarVOS;
    }

    /**
     * Returns the same object as the CREATOR field. The Parcelable machinery finds that field by
     * its name, so the field itself must stay public static final and keep the name CREATOR.
     */
    public static Creator<TrainingCheckData> getCREATOR() {
        return CREATOR;
    }

    /**
     * One calendar entry. It pairs a PunchCalendar with the videos for that entry and an int flag
     * that is copied as it is, without interpretation.
     */
    public static class PunchCalendarVO implements Parcelable {

        private PunchCalendar punchCalendar;
        private List<PunchVideoVO> punchVideoVOS;
        private int isPunch;

        public PunchCalendar getPunchCalendar() {
            return punchCalendar;
        }

        public void setPunchCalendar(PunchCalendar punchCalendar) {
            this.punchCalendar = punchCalendar;
        }

        public List<PunchVideoVO> getPunchVideoVOS() {
            return punchVideoVOS;
        }

        public void setPunchVideoVOS(List<PunchVideoVO> punchVideoVOS) {
            this.punchVideoVOS = punchVideoVOS;
        }

        public int getIsPunch() {
            return isPunch;
        }

        public void setIsPunch(int isPunch) {
            this.isPunch = isPunch;
        }

        public static Creator<PunchCalendarVO> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written in the order isPunch, calendar, videos, which differs from
            // the order they are declared in. The Parcel constructor below must read them in this
            // same order, or every later value would be read from the wrong bytes.
            dest.writeInt(this.isPunch);
            // writeParcelable records the object's class name before its contents, and a null
            // value is written as a null name, so it reads back as null.
            dest.writeParcelable(this.punchCalendar, flags);
            dest.writeTypedList(this.punchVideoVOS);
        }

        protected PunchCalendarVO(Parcel in) {
            this.isPunch = in.readInt();
            // The class loader lets readParcelable resolve the class name that writeParcelable
            // recorded. A loader that cannot see PunchCalendar would fail at this point.
            this.punchCalendar = in.readParcelable(PunchCalendar.class.getClassLoader());
            // Rebuilds the list with PunchVideoVO.CREATOR. For example, two written entries give
            // an ArrayList of size 2 whose elements are made by PunchVideoVO(Parcel), and null
            // elements stay null.
            this.punchVideoVOS = in.createTypedArrayList(PunchVideoVO.CREATOR);
        }

        /**
         * Used when the Android framework, or a parent's createTypedArrayList call, unparcels
         * PunchCalendarVO objects; newArray serves typed-array reads.
         */
        public static final Creator<PunchCalendarVO> CREATOR = new Creator<PunchCalendarVO>() {
            @Override
            public PunchCalendarVO createFromParcel(Parcel source) {
                return new PunchCalendarVO(source);
            }

            @Override
            public PunchCalendarVO[] newArray(int size) {
                return new PunchCalendarVO[size];
            }
        };
    }

    /**
     * The calendar record itself: two String ids and a long date, written and read in the order
     * they are declared.
     */
    public static class PunchCalendar implements Parcelable {

        private String punchPlanId;
        private String trainPlanId;
        private long punchDate;

        public String getPunchPlanId() {
            return punchPlanId;
        }

        public void setPunchPlanId(String punchPlanId) {
            this.punchPlanId = punchPlanId;
        }

        public String getTrainPlanId() {
            return trainPlanId;
        }

        public void setTrainPlanId(String trainPlanId) {
            this.trainPlanId = trainPlanId;
        }

        public long getPunchDate() {
            return punchDate;
        }

        public void setPunchDate(long punchDate) {
            this.punchDate = punchDate;
        }

        public static Creator<PunchCalendar> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString returns it as null, so a missing id does
            // not break the sequence.
            dest.writeString(this.punchPlanId);
            dest.writeString(this.trainPlanId);
            dest.writeLong(this.punchDate);
        }

        protected PunchCalendar(Parcel in) {
            this.punchPlanId = in.readString();
            this.trainPlanId = in.readString();
            this.punchDate = in.readLong();
        }

        public static final Creator<PunchCalendar> CREATOR = new Creator<PunchCalendar>() {
            @Override
            public PunchCalendar createFromParcel(Parcel source) {
                return new PunchCalendar(source);
            }

            @Override
            public PunchCalendar[] newArray(int size) {
                return new PunchCalendar[size];
            }
        };
    }

    /**
     * One video slot inside a calendar entry: two ints, one PunchVideo, and its list of detail
     * parts.
     */
    public static class PunchVideoVO implements Parcelable {

        private int isPunch;
        /**
         * punchCount is carried over as given; this class does not derive it from
         * punchVideoDetailVOS.
         */
        private int punchCount;
        private PunchVideo punchVideo;
        private List<PunchVideoDetailVO> punchVideoDetailVOS;

        public int getIsPunch() {
            return isPunch;
        }

        public void setIsPunch(int isPunch) {
            this.isPunch = isPunch;
        }

        public int getPunchCount() {
            return punchCount;
        }

        public void setPunchCount(int punchCount) {
            this.punchCount = punchCount;
        }

        public PunchVideo getPunchVideo() {
            return punchVideo;
        }

        public void setPunchVideo(PunchVideo punchVideo) {
            this.punchVideo = punchVideo;
        }

        public List<PunchVideoDetailVO> getPunchVideoDetailVOS() {
            return punchVideoDetailVOS;
        }

        public void setPunchVideoDetailVOS(List<PunchVideoDetailVO> punchVideoDetailVOS) {
            this.punchVideoDetailVOS = punchVideoDetailVOS;
        }

        public static Creator<PunchVideoVO> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isPunch);
            dest.writeInt(this.punchCount);
            // A null punchVideo is allowed and comes back as null. Because the detail list follows
            // it, that list must be read only after readParcelable has consumed this slot.
            dest.writeParcelable(this.punchVideo, flags);
            dest.writeTypedList(this.punchVideoDetailVOS);
        }

        protected PunchVideoVO(Parcel in) {
            this.isPunch = in.readInt();
            this.punchCount = in.readInt();
            this.punchVideo = in.readParcelable(PunchVideo.class.getClassLoader());
            this.punchVideoDetailVOS = in.createTypedArrayList(PunchVideoDetailVO.CREATOR);
        }

        public static final Creator<PunchVideoVO> CREATOR = new Creator<PunchVideoVO>() {
            @Override
            public PunchVideoVO createFromParcel(Parcel source) {
                return new PunchVideoVO(source);
            }

            @Override
            public PunchVideoVO[] newArray(int size) {
                return new PunchVideoVO[size];
            }
        };
    }

    /**
     * A flat record of nine fields (seven Strings, one double and no ints besides fatBurn's
     * neighbours) that reference no other classes. Its punchPlanId field has the same name as the
     * one in PunchCalendar, but nothing here checks that the two match.
     */
    public static class PunchVideo implements Parcelable {

        private String punchVideoId;
        private String punchPlanId;
        private String videoName;
        /**
         * A double, sent with writeDouble, so the exact value, fractions included, is restored.
         */
        private double fatBurn;
        private String difficulty;
        private String place;
        private String coverType;
        private String coverImg;
        private String videoNote;

        public String getPunchVideoId() {
            return punchVideoId;
        }

        public void setPunchVideoId(String punchVideoId) {
            this.punchVideoId = punchVideoId;
        }

        public String getPunchPlanId() {
            return punchPlanId;
        }

        public void setPunchPlanId(String punchPlanId) {
            this.punchPlanId = punchPlanId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public double getFatBurn() {
            return fatBurn;
        }

        public void setFatBurn(double fatBurn) {
            this.fatBurn = fatBurn;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getCoverType() {
            return coverType;
        }

        public void setCoverType(String coverType) {
            this.coverType = coverType;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getVideoNote() {
            return videoNote;
        }

        public void setVideoNote(String videoNote) {
            this.videoNote = videoNote;
        }

        public static Creator<PunchVideo> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // There are nine writes here, matching the nine reads in PunchVideo(Parcel). If a
            // field is added, it needs a matching write and read at the same position in both
            // methods.
            dest.writeString(this.punchVideoId);
            dest.writeString(this.punchPlanId);
            dest.writeString(this.videoName);
            dest.writeDouble(this.fatBurn);
            dest.writeString(this.difficulty);
            dest.writeString(this.place);
            dest.writeString(this.coverType);
            dest.writeString(this.coverImg);
            dest.writeString(this.videoNote);
        }

        protected PunchVideo(Parcel in) {
            this.punchVideoId = in.readString();
            this.punchPlanId = in.readString();
            this.videoName = in.readString();
            this.fatBurn = in.readDouble();
            this.difficulty = in.readString();
            this.place = in.readString();
            this.coverType = in.readString();
            this.coverImg = in.readString();
            this.videoNote = in.readString();
        }

        public static final Creator<PunchVideo> CREATOR = new Creator<PunchVideo>() {
            @Override
            public PunchVideo createFromParcel(Parcel source) {
                return new PunchVideo(source);
            }

            @Override
            public PunchVideo[] newArray(int size) {
                return new PunchVideo[size];
            }
        };
    }

    /**
     * The innermost element: one part of a punch video, with text fields and an int length named
     * second.
     */
    public static class PunchVideoDetailVO implements Parcelable {

        private String videoDetailId;
        private String punchVideoId;
        private String videoTitle;
        private String videoSubtitle;
        private int second;
        private String video;
        private String coverImg;

        public String getVideoDetailId() {
            return videoDetailId;
        }

        public void setVideoDetailId(String videoDetailId) {
            this.videoDetailId = videoDetailId;
        }

        public String getPunchVideoId() {
            return punchVideoId;
        }

        public void setPunchVideoId(String punchVideoId) {
            this.punchVideoId = punchVideoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoSubtitle() {
            return videoSubtitle;
        }

        public void setVideoSubtitle(String videoSubtitle) {
            this.videoSubtitle = videoSubtitle;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        /**
         * Returns 0 because none of these classes puts file descriptors into the Parcel, and the
         * other describeContents methods here do the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoDetailId);
            dest.writeString(this.punchVideoId);
            dest.writeString(this.videoTitle);
            dest.writeString(this.videoSubtitle);
            dest.writeInt(this.second);
            dest.writeString(this.video);
            dest.writeString(this.coverImg);
        }

        /**
         * Reads the seven fields in the order writeToParcel wrote them, with the int second read
         * in fifth position.
         */
        protected PunchVideoDetailVO(Parcel in) {
            this.videoDetailId = in.readString();
            this.punchVideoId = in.readString();
            this.videoTitle = in.readString();
            this.videoSubtitle = in.readString();
            this.second = in.readInt();
            this.video = in.readString();
            this.coverImg = in.readString();
        }

        public static final Creator<PunchVideoDetailVO> CREATOR = new Creator<PunchVideoDetailVO>() {
            @Override
            public PunchVideoDetailVO createFromParcel(Parcel source) {
                return new PunchVideoDetailVO(source);
            }

            @Override
            public PunchVideoDetailVO[] newArray(int size) {
                return new PunchVideoDetailVO[size];
            }
        };
    }

    /**
     * Declaring this constructor means Java adds no default one. In the shown code, new instances
     * come only from a Parcel through CREATOR.
     */
    protected TrainingCheckData(Parcel in) {
        this.trainCampDetailId = in.readString();
        this.trainPlanId = in.readString();
        this.punchDay = in.readInt();
        this.punchTotalDay = in.readInt();
        this.totalFatBurn = in.readDouble();
        this.planPart = in.readString();
        this.planStartDate = in.readLong();
        this.planEndDate = in.readLong();
        this.punchHomeImg = in.readString();
        // Each element is rebuilt by PunchCalendarVO.CREATOR, which in turn rebuilds its own
        // calendar and video lists, so the whole tree is restored by this single call.
        this.punchCalendarVOS = in.createTypedArrayList(PunchCalendarVO.CREATOR);
    }

    /**
     * Entry point for unparcelling the whole tree, for example when the object is read back from
     * an Intent extra or a Bundle.
     */
    public static final Creator<TrainingCheckData> CREATOR = new Creator<TrainingCheckData>() {
        @Override
        public TrainingCheckData createFromParcel(Parcel source) {
            return new TrainingCheckData(source);
        }

        @Override
        public TrainingCheckData[] newArray(int size) {
            return new TrainingCheckData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The top-level order is two Strings, two ints, a double, a String, two longs, a String
        // and then the list. The constructor above mirrors this order one field at a time.
        dest.writeString(this.trainCampDetailId);
        dest.writeString(this.trainPlanId);
        dest.writeInt(this.punchDay);
        dest.writeInt(this.punchTotalDay);
        dest.writeDouble(this.totalFatBurn);
        dest.writeString(this.planPart);
        dest.writeLong(this.planStartDate);
        dest.writeLong(this.planEndDate);
        dest.writeString(this.punchHomeImg);
        // writeTypedList writes the element count, then a presence marker and the contents for
        // each element, so the list must stay the last thing written.
        dest.writeTypedList(this.punchCalendarVOS);
    }
}
